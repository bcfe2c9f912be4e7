package app.ui.map

/**
 * Google Maps style JSON for the app's maps. With hidePointsOfInterest the map's own business and
 * place labels are hidden, so only the app's markers stand out; otherwise the default style.
 */
fun mapStyleJson(hidePointsOfInterest: Boolean): String =
    if (hidePointsOfInterest) """[{"featureType":"poi","stylers":[{"visibility":"off"}]},{"featureType":"transit","stylers":[{"visibility":"off"}]}]"""
    else "[]"
