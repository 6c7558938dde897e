package app.util.common;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w320dp-h640dp-hdpi")
public class DisplayUtilsTest {

    @Test
    public void convertsDpAndDesignUnitsAfterInit() {
        DisplayUtils.init(RuntimeEnvironment.getApplication());
        assertEquals(5, DisplayUtils.dpToPx(3));
        assertEquals(DisplayUtils.dpToPx(10), DisplayUtils.designToPx(10));
    }
}
