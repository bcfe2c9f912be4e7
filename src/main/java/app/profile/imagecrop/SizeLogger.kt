package app.profile.imagecrop
