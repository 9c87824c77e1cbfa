package best.live_wallpapers.love_photo_collage;

public class ResIds {

    /**
     * The background chosen in SelectGreetings; bg1 until one is chosen.
     */
    public static int resId = R.mipmap.bg1;

}
