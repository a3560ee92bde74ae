/*
 * Checks that the packaged theme can be read the way the launcher reads it: every resource is
 * looked up by name and type in the theme's package through id. The first test walks every
 * constant of the generated R and checks that a name lookup finds it. The other tests check what
 * the launcher relies on: the item list, each item's title drawable and label, the colours, the sp
 * sizes and the system UI flag.
 */
package launcher.variety.theme.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reads the packaged theme as the launcher does: by name, from the theme's package. */
@RunWith(RobolectricTestRunner.class)
public class ThemeResourcesTest {

    private Resources theme;

    @Before
    public void openTheme() throws Exception {
        // Because @Before runs before every test, each test gets its Resources from a freshly
        // created package context.
        theme = RuntimeEnvironment.getApplication()
                .createPackageContext(BuildConfig.APPLICATION_ID, 0).getResources();
    }

    private int id(String name, String type) {
        return theme.getIdentifier(name, type, BuildConfig.APPLICATION_ID);
    }

    @Test
    public void everyResourceOfRIsFoundByNameWithRsId() throws Exception {
        // R's nested classes are named after resource types such as string or drawable, so each
        // class's simple name is also the type string passed to getIdentifier.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                String what = type.getSimpleName() + "/" + field.getName();
                int found = id(field.getName(), type.getSimpleName());
                assertNotEquals(what, 0, found);
                // aapt always gives attr the first type id, so array and attr come out swapped
                if (!type.getSimpleName().equals("array") && !type.getSimpleName().equals("attr")) {
                    // getInt(null) reads the static id constant from R, so the id found by name
                    // must equal the generated one.
                    assertEquals(what, field.getInt(null), found);
                }
            }
        }
    }

    @Test
    public void eachItemHasItsTitleDrawableAndItsLabelWhereThemeHasOne() {
        String[] items = theme.getStringArray(id("itemsInfo", "array"));
        assertArrayEquals(new String[] {"navi", "music", "radio", "bt", "video", "apps", "setting", "theme", "ahd"},
                items);
        List<String> labelled = new ArrayList<>();
        for (String item : items) {
            // A missing title_ drawable gives id 0, and getDrawable then throws rather than
            // returning null, so the test fails in either case.
            assertTrue(item, theme.getDrawable(id("title_" + item, "drawable"), null) != null);
            int label = id(item, "string");
            // Only navi through video have a string of their own name. The lookups for apps,
            // setting, theme and ahd give 0, so those items stay out of the list.
            if (label != 0) {
                labelled.add(item + "=" + theme.getString(label));
            }
        }
        assertEquals(List.of("navi=Navigation", "music=Music", "radio=Radio", "bt=Bluetooth", "video=Video"),
                labelled);
    }

    @Test
    public void coloursSizesAndSystemUiFlagReadAsWritten() {
        // 0xFFFFFFFF is ARGB for opaque white; as an int it is -1, which is what getColor returns.
        assertEquals(0xFFFFFFFF, theme.getColor(id("shortcut_title_text_color", "color"), null));
        assertEquals(0xFFFFFFFF, theme.getColor(id("temp_color", "color"), null));
        assertSp(20, "shortcut_title_text_size");
        assertSp(24, "temp_size");
        assertTrue(theme.getBoolean(id("support_systemui", "bool")));
    }

    private void assertSp(float expected, String name) {
        TypedValue value = new TypedValue();
        // Passing true resolves references, so value.data holds the packed dimension itself rather
        // than a reference to it.
        theme.getValue(id(name, "dimen"), value, true);
        assertEquals(name, TypedValue.COMPLEX_UNIT_SP, value.getComplexUnit());
        // complexToFloat unpacks the number without converting the unit, so a size written as 20sp
        // compares as 20, where getDimension would give pixels. The delta of 0 requires an exact
        // match.
        assertEquals(name, expected, TypedValue.complexToFloat(value.data), 0f);
    }
}
