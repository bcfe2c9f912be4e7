package com.example.data.models;

/**
 * Body of change_avatar: the user id, the avatar file name (may be empty) and the image as a data URI.
 */
public class UserChangeAvatar {
    private String id;
    private String avatarFileName;
    private String avatar;

    /**
     * There are no getters: Gson reads the fields directly, so the field names set the JSON keys
     * (avatar_file_name through APIAccess.gson).
     */
    public UserChangeAvatar(String id, String avatarFileName, String avatar) {
        this.id = id;
        this.avatarFileName = avatarFileName;
        this.avatar = avatar;
    }
}
