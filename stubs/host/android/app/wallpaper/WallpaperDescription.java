// Stand-in for a class that SDK 35 lacks and Robolectric's WallpaperManager shadow refers to;
// on the test classpath only, so that WallpaperManager loads in the host.
package android.app.wallpaper;

public class WallpaperDescription {}
