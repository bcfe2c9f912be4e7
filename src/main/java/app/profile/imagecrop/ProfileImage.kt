/*
 * Lets the user replace their profile picture by picking a gallery image or taking a camera photo,
 * then panning and pinch-zooming it inside a circular frame and saving a square crop. ImageCropper
 * keeps its own scale and offset, clamps them in LaunchedEffects and reports each change through
 * imageUpdated to ProfileImagePage. ProfileImagePage stores those values so its Save action can
 * pass them to computeCrop. computeCrop turns a scale and an offset in bitmap pixels into a square
 * crop rectangle plus the offset limits the cropper clamps against. Save dispatches an avatar
 * update only when that rectangle lies inside the bitmap; otherwise it runs the circle hint.
 */
package app.profile.imagecrop

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.AspectRatio
import app.ui.textfield.ImageShape
import app.ui.textfield.ImageSize
import app.ui.textfield.ShowImage
import app.store.UserStore
import app.actions.UserAction3
import app.golf.state.ProfileState
import app.ui.theme.LocalDimensions
import app.ui.theme.appDimensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the current avatar until an image is chosen and the cropper after that. Save reads the
 * last scale and offset the cropper reported.
 */
@Composable
fun ProfileImagePage(
    modifier: Modifier = Modifier,
    navController: NavController,
    profileState: ProfileState,
    profileEvent: (UserAction3) -> Unit
){
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Any pending request in the store turns on the drawer's loading state below.
    val pendingRequests = UserStore.pendingRequests.collectAsState()
    // These hold the cropper's last reported values; scale and offset feed computeCrop on Save,
    // and offset arrives already in bitmap pixels.
    val scale = remember {
        mutableFloatStateOf(1f)
    }
    val rotation = remember {
        mutableFloatStateOf(0f)
    }
    val offset = remember {
        mutableStateOf(Offset.Zero)
    }
    val size = remember {
        mutableStateOf(IntSize.Zero)
    }

    // The content URI is kept across recomposition and recreation, so the camera result is read
    // from the same URI the camera wrote into. The authority string must match a
    // FileProvider declared in the manifest, or getUriForFile throws IllegalArgumentException.
    val file = remember { context.createImageFile() }
    val uri = rememberSaveable { FileProvider.getUriForFile(context, "com.example.iphoneapp.provider", file) }
    // Stays null until a picker or camera result arrives; while it is null, the current avatar is
    // shown instead of the cropper.
    val selectedImageUri = remember {
        mutableStateOf<Uri?>(null)
    }
    val selectedImage = remember {
        mutableStateOf<Bitmap?>(null)
    }
    // Enables the Save action; set after a picker result or a successful capture.
    val showImage = remember {
        mutableStateOf(false)
    }

    val singlePhotoPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        selectedImageUri.value = uri
        uri?.let {
            // ImageDecoder exists only from API 28, so older devices decode through
            // MediaStore.Images.Media.getBitmap; both read the content URI through the content
            // resolver.
            val bitmap = if (Build.VERSION.SDK_INT < 28) {
                MediaStore.Images
                    .Media.getBitmap(context.contentResolver, it)
            } else {
                val source = ImageDecoder
                    .createSource(context.contentResolver, it)
                ImageDecoder.decodeBitmap(source)
            }
            selectedImage.value = bitmap
        }
        showImage.value = true
    }

    // TakePicture writes the photo into the URI passed to launch and reports only success, so the
    // bitmap is decoded from the same remembered uri; on failure nothing changes.
    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                selectedImageUri.value = uri
                uri?.let{
                    val bitmap = if (Build.VERSION.SDK_INT < 28) {
                        MediaStore.Images
                            .Media.getBitmap(context.contentResolver, it)
                    } else {
                        val source = ImageDecoder
                            .createSource(context.contentResolver, it)
                        ImageDecoder.decodeBitmap(source)
                    }
                    selectedImage.value = bitmap
                }
                showImage.value = true
            }
        }
    // Used only while CAMERA is not yet granted; a denial leaves the page unchanged, and a grant
    // goes straight to the camera with the same uri.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Permission is granted, launch the camera
            cameraLauncher.launch(uri)
        }

    }
    val cancel = DrawerAction(
        title = "Cancel",
        type = ButtonVariant.ELEVATED,
        onClick = {
            navController.popBackStack()
        }
    )
    // The enabled flag is read during composition, so the button follows showImage when the page
    // recomposes.
    val save = DrawerAction(
        title = "Save",
        enabled = showImage.value,
        onClick = {
            profileState.currentUser.id?.let {
                // Recomputes the crop from the same inputs ImageCropper passes to computeCrop, so
                // the saved rectangle matches the cropper's last cropData. Example: a 1000x800
                // bitmap at scale 2 with offset zero gives x 250, y 200 and a 400-pixel square,
                // which passes the bounds check.
                selectedImage.value?.let { image ->
                    val dimen = computeCrop(image = image, zoom = getZoom(scale),  offset = getOffset(offset))
                    val sx = dimen.x
                    val sy = dimen.y
                    val newWidth = dimen.width
                    val newHeight = dimen.height

                    // Bitmap.createBitmap throws IllegalArgumentException for a non-positive width,
                    // a negative origin or a crop past the bitmap's edge, so those crops show the
                    // circle hint instead of saving.
                    if (newWidth > 0 && sx >= 0 && sy >= 0 &&
                        sx + newWidth <= image.width && sy + newHeight <= image.height){
                        // Cuts the crop square out of the decoded bitmap.
                        val alteredImage = Bitmap.createBitmap(image, sx, sy, newWidth, newHeight)
                        // The update action carries the user id, the cropped bitmap and a
                        // ProfileImageSaveAction built with a main-dispatcher scope and the nav
                        // controller.
                        val action = UserAction3.UpdateAvatar(it, alteredImage,  ProfileImageSaveAction(CoroutineScope(Dispatchers.Main), navController))
                        profileEvent(action)
                    }else{
                        // The hint runs in the composition's coroutine scope, so it is cancelled
                        // if the page leaves composition.
                        scope.launch {
                            ProfileImageCircleHintNotifier()()
                        }
                    }

                }
            }
        }
    )
    val takePhotoButton = DrawerAction(
        type = ButtonVariant.TRANSPARENT,
        color = MaterialTheme.colorScheme.secondary,
        leadingIcon = rememberVectorPainter(Icons.Outlined.PhotoCamera),
        onClick = {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Permission already granted, launch the camera
                cameraLauncher.launch(uri)
            } else {
                // Request camera permission
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        },
    )
    // The picker is limited to image MIME types; its result goes to singlePhotoPickerLauncher
    // above.
    val galleryButton = DrawerAction(
        type = ButtonVariant.TRANSPARENT,
        color = MaterialTheme.colorScheme.secondary,
        leadingIcon = rememberVectorPainter(Icons.Outlined.PhotoLibrary),
        onClick = {
            singlePhotoPickerLauncher.launch("image/*")
        },
    )
    // Cancel and Save are the drawer's actions, while the gallery and camera buttons are its
    // section items.
    ActionDrawerNav(
        navController = navController,
        title = "Image",
        showBackButton = true,
        loading = pendingRequests.value.isNotEmpty(),
        actions = listOf(cancel, save),
        sectionItems = listOf(galleryButton, takePhotoButton),
        orientation = ButtonOrientation.HORIZONTAL,
    ) {
        Column(
            modifier = modifier.padding(
                horizontal = appDimensions().horizontalPadding,
                vertical = LocalDimensions.current.verticalPadding
            )
        ) {
            // The cropper appears once a bitmap is decoded; its callback copies every reported
            // change into this page's state for Save.
            selectedImage.value?.let{ image ->
                ImageCropperScreen(
                    image = image,
                    imageUpdated = { newScale, newRotation, newOffset, newSize ->
                        scale.floatValue = newScale
                        rotation.floatValue = newRotation
                        offset.value = newOffset
                        size.value = newSize
                    }
                )

            }

            // Until an image is chosen, the existing avatar is shown as a full-width circle.
            if(selectedImageUri.value == null){

                Box {
                    ShowImage(
                        modifier = Modifier,
                        imageUrl = profileState.currentUser.avatarUrl ?: "",
                        size = ImageSize.FULL_WIDTH,
                        ratio = AspectRatio.SQUARE,
                        shape = ImageShape.CIRCLE,
                        borderWidth = 4.dp,
                        borderColor = MaterialTheme.colorScheme.primary,
                    )
                }

            }
        }
    }
}
/**
 * Wraps the cropper in a Box so it can be aligned to the top centre; the image and callback pass
 * straight through.
 */
@Composable
fun ImageCropperScreen(
    modifier: Modifier = Modifier,
    image: Bitmap,
    imageUpdated: (Float, Float, Offset, IntSize)->Unit
) {

    Box {

        ImageCropper(
            modifier = modifier
                .align(Alignment.TopCenter),
            image = image,
            imageUpdated = imageUpdated

        )

    }

}

/**
 * Shows the bitmap in a square circular frame where pinch and pan change scale and offset through
 * a graphicsLayer. Three effects recompute the crop when scale, offset or controllerSize change,
 * clamp the values, and report scale, rotation, offset in bitmap pixels and size to imageUpdated.
 */
@Composable
fun ImageCropper(
    modifier: Modifier = Modifier,
    image:Bitmap,
    imageUpdated: (Float, Float, Offset, IntSize)->Unit,
) {
    // Multiplies the fitted image size; the scale effect keeps it at least 1, or at least the
    // width-to-height ratio for landscape images.
    var scale = remember {
        mutableStateOf(1f)
    }

    // The graphicsLayer translation in screen pixels; it is divided by zoom before it reaches
    // computeCrop.
    val offset = remember {
        mutableStateOf(Offset.Zero)
    }
    // Nothing here writes rotation, because the transform state drops the rotation change, so 0 is
    // what gets reported.
    val rotation = remember {
        mutableStateOf(0f)
    }
    val controllerSize = remember {
        mutableStateOf(IntSize.Zero)
    }

    // Screen pixels per bitmap pixel, set from the laid-out image height; it is 0 until the first
    // layout pass.
    var zoom = remember {
        mutableStateOf(0f)
    }
    // transformable sits after graphicsLayer, so it sees the pan in the layer's scaled
    // coordinates, and multiplying by the scale turns it back into translation pixels.
    val state = rememberTransformableState {
            zoomChange, panChange, _ ->
        scale.value *= zoomChange

        offset.value = getOffset(offset) + (panChange * getScale(scale))

    }
    // Latest crop rectangle and offset limits; the offset effect clamps against them.
    var cropData = remember{
        mutableStateOf(
            CroppedImageDimensions(
                x = 0, y = 0, width = 0, height = 0,
                minOffset = Offset.Zero, maxOffset = Offset.Zero
            )
        )
    }
    // Above 1 means landscape: the image fills the frame width and the scale floor becomes this
    // ratio. Example: a 4000x3000 bitmap gives 1.33, and scaling the fitted image by 1.33 makes
    // its height fill the square frame.
    val squareRatio = image.width.toFloat()/image.height.toFloat()
    //This LaunchedEffect is trigered when the scale state is set
    LaunchedEffect(getScale(scale)) {
        // Convert the on-screen offset into image pixels
        val scaledOffset = Offset(getOffset(offset).x / getZoom(zoom), offset.value.y / zoom.value)
        // Uses the scale from before clamping; writing a clamped scale below changes the key, so
        // the relaunched effect recomputes the crop and reports again.
        val dimension = computeCrop(image = image, zoom = getScale(scale), offset = scaledOffset)
        cropData.value = dimension
        // Portrait and square images fill the frame height, so their floor is 1.
        if(squareRatio > 1) {
            if (getScale(scale) < squareRatio){
                scale.value = squareRatio
            }
        }else{
            //if the image is portrait zooming out beyond the controller size is not allowed
            if (getScale(scale) < 1f){
                scale.value = 1f
            }

        }
        // Reports the offset in bitmap pixels, the value ProfileImagePage later feeds to
        // computeCrop.
        imageUpdated(getScale(scale), rotation.value, scaledOffset, controllerSize.value)


    }
    LaunchedEffect(offset.value){
        // Example: with zoom 0.25 (a 750-pixel-tall display of a 3000-pixel bitmap), a 50-pixel
        // translation becomes 200 bitmap pixels.
        val scaledOffset = Offset(getOffset(offset).x / getZoom(zoom), offset.value.y / zoom.value)
        val dimension = computeCrop(image = image, zoom = getScale(scale), offset = scaledOffset)
        cropData.value = dimension
        // Move the offset back when the crop leaves the image bounds
        if (cropData.value.x < 0) {
            offset.value = offset.value.copy(x = cropData.value.minOffset.x * zoom.value)
        }
        if (cropData.value.y < 0) {
            offset.value = offset.value.copy(y = cropData.value.minOffset.y * zoom.value)
        }
        // Past the far limit the offset jumps to the negative of the same bound, which puts the
        // corner at 2*maxWidth/scale. Example: a 1000x800 bitmap at scale 2 gives x 500, inside
        // its limit of 600.
        if (cropData.value.x > cropData.value.maxOffset.x) {
            offset.value = offset.value.copy(x = -cropData.value.minOffset.x * zoom.value)
        }
        if (cropData.value.y > cropData.value.maxOffset.y) {
            offset.value = offset.value.copy(y = -cropData.value.minOffset.y * zoom.value)
        }
        // Reports the offset from before clamping; the relaunch reports the corrected one.
        imageUpdated(getScale(scale), rotation.value, scaledOffset, controllerSize.value)

    }
    // controllerSize is only read in this function, so this effect runs once, when the cropper
    // enters composition.
    LaunchedEffect(controllerSize.value){
        val scaledOffset = Offset(getOffset(offset).x / getZoom(zoom), offset.value.y / zoom.value)
        val dimension = computeCrop(image = image, zoom = getScale(scale), offset = scaledOffset)
        cropData.value = dimension
        imageUpdated(getScale(scale), rotation.value, scaledOffset, controllerSize.value)

    }

    // aspectRatio(1f) makes the frame a square as wide as its constraints allow, and the circle
    // clip hides whatever the scaled image pushes outside it.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(CircleShape)
            .border(4.dp, MaterialTheme.colorScheme.outline, CircleShape)
            .onGloballyPositioned {
                Log.d("size", "width: ${it.size.width} height: ${it.size.height}")
            },
    ){
        // aspectRatio(squareRatio) keeps the bitmap's proportions while filling the frame width
        // for landscape and the height otherwise; graphicsLayer then scales and translates it
        // about its centre.
        Image(
            bitmap = image.asImageBitmap(),
            contentDescription = "",
            modifier = Modifier
                .graphicsLayer(
                    scaleX = getScale(scale),
                    scaleY = getScale(scale),
                    translationX = getOffset(offset).x,
                    translationY =getOffset(offset).y,
                    rotationZ = rotation.value
                )
                .transformable(
                    state
                )
                .then(if (squareRatio > 1f) Modifier.fillMaxWidth() else Modifier.fillMaxHeight())
                .aspectRatio(squareRatio)
                .onGloballyPositioned {
                    // Displayed height over bitmap height gives the screen-to-bitmap factor that
                    // converts offsets.
                    zoom.value =  it.size.height/image.height.toFloat()
                    Log.d("image size", "width: ${it.size.width} height: ${it.size.height} with image height: ${image.height} width: ${image.width} scale ${getZoom(zoom)}" )
                },
            contentScale = ContentScale.FillWidth,
        )
    }
}
/**
 * Plain readers of a state's current value; reading one in composition or as an effect key
 * subscribes to changes just as value does.
 */
fun getScale(scale: MutableState<Float>): Float{ return (scale.value)}
fun getOffset(offset: MutableState<Offset>): Offset{  return (offset.value)}
fun getZoom(zoom: MutableState<Float>): Float{ return (zoom.value)}

/**
 * Treats zoom as a scale on the bitmap and offset as a shift in bitmap pixels. Half the growth in
 * each dimension is the slack on each side, and subtracting the offset, then dividing by zoom,
 * gives the crop corner. The square side is the shorter bitmap side over zoom, truncated. Example:
 * 1000x800, zoom 2, offset (100, 0) gives maxWidth 500, x 200, y 200 and side 400.
 */
fun computeCrop(image:Bitmap, zoom: Float, offset: Offset):CroppedImageDimensions{
    //offset movement distance decreases with an increase in zoom
    //derivation - Set up the equation using to compute offset considering the distance moved is
    // consistent between scales: offset/zoom = x / 1
    //where x represents the distance moved despite change in scale
    //the image size is the scale by zoom
    //considering the image can move in both positive and negative direction,
    //the range in each direction is and get max
    //similar to the equation, take the max to find x
    val zoomedWidth = image.width * zoom
    val zoomedHeight = image.height * zoom
    //max for either width and height
    //max x offset in either direction
    Log.d("max", image.width.toString())
    // Zero at zoom 1 and negative below it.
    val maxWidth = (zoomedWidth - image.width)/2
    val maxHeight = (zoomedHeight - image.height)/2
    // A positive offset moves the corner left or up; toInt truncates toward zero.
    val x = (maxWidth - offset.x)/zoom
    //positive right
    val y = (maxHeight - offset.y)/zoom
    //image is padded evenly
    //the difference between the image frame and offset offsets the crop from the
    // corner
    // The square fits the shorter side, so a landscape picture's crop stays inside it.
    val size = (minOf(image.width, image.height) / zoom).toInt()
    val width = size

    val height = size


    // minOffset holds the per-side slack the offset effect clamps to; maxOffset is the largest
    // corner that keeps the square inside the bitmap, 600 and 400 in the example above.
    return CroppedImageDimensions(
        x = x.toInt(), y = y.toInt(), width = width, height = height,
        minOffset = Offset(maxWidth, maxHeight), maxOffset = Offset(image.width - size.toFloat(),
            image.height - size.toFloat())
    )
}
