/*
 * Has no members; the annotation only silences raw-type, unchecked and deprecation warnings.
 */
package best.live_wallpapers.love_photo_collage;

@SuppressWarnings(value = {"rawtypes", "unchecked", "deprecation"})
class Marker {

}
