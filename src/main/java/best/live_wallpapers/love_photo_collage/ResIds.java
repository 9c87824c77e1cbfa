package best.live_wallpapers.love_photo_collage;

public class ResIds {

    /**
     * A fixed resource id; it only stays valid while the generated R values do not change.
     */
    public static int resId = 2130903042;

}
