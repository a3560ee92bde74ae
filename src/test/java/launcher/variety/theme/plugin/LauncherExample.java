/*
 * Opens the theme's package through a Robolectric application context and prints what a launcher
 * would read from it by name alone. For each name in the itemsInfo string array, it prints the id
 * of the matching title_ drawable and the string of that same name, if the theme has one. It then
 * prints the shortcut title and temperature colours and sizes, and the support_systemui flag.
 * Every lookup goes through id, which resolves a name and type inside the theme's package.
 */
package launcher.variety.theme.plugin;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the car launcher's part: opens the theme by its package name and reads
 * its resources by name, as a launcher that holds no R of the theme does.
 * Start it with {@code mvn -q test -Dtest=LauncherExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {

    @Test
    public void printWhatTheLauncherGets() throws Exception {
        Resources theme = RuntimeEnvironment.getApplication()
                .createPackageContext(BuildConfig.APPLICATION_ID, 0).getResources();
        for (String item : theme.getStringArray(id(theme, "itemsInfo", "array"))) {
            // An id of 0 means no string has this item's name, so "(none)" is printed instead of
            // calling getString, which would throw Resources.NotFoundException.
            int label = id(theme, item, "string");
            System.out.printf("item %-8s drawable title_%s = 0x%08x, label = %s%n", item, item,
                    id(theme, "title_" + item, "drawable"), label == 0 ? "(none)" : theme.getString(label));
        }
        // getDimension converts the stored unit to pixels with the display metrics, so the printed
        // size is in px, not the unit written in the theme.
        System.out.printf("shortcut title: colour #%08X, size %s px%n",
                theme.getColor(id(theme, "shortcut_title_text_color", "color"), null),
                theme.getDimension(id(theme, "shortcut_title_text_size", "dimen")));
        System.out.printf("temperature: colour #%08X, size %s px%n",
                theme.getColor(id(theme, "temp_color", "color"), null),
                theme.getDimension(id(theme, "temp_size", "dimen")));
        System.out.println("support_systemui = " + theme.getBoolean(id(theme, "support_systemui", "bool")));
    }

    private static int id(Resources theme, String name, String type) {
        // getIdentifier returns 0 when no resource of that name and type exists in the package.
        return theme.getIdentifier(name, type, BuildConfig.APPLICATION_ID);
    }
}
