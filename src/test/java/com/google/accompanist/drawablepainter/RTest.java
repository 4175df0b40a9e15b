/*
 * Robolectric tests that check the generated resource class against the packaged resources: ids,
 * strings, colours and a dialog style, all read through the test application's context.
 */
package com.google.accompanist.drawablepainter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();
  private final String pkg = app.getPackageName();

  @Test
  public void eachIdIsADeclaredIdResourceAndATagKey() throws Exception {
    // Reflection covers every public field of R.id, so newly added ids are checked too; each must
    // map to its own name and back.
    for (Field field : R.id.class.getFields()) {
      int id = field.getInt(null);
      assertEquals(pkg + ":id/" + field.getName(), res.getResourceName(id));
      assertEquals(id, res.getIdentifier(field.getName(), "id", pkg));
    }
    View view = new View(app);
    // A keyed tag rejects keys that are not resource ids, so this confirms R.id values work as tag
    // keys.
    view.setTag(R.id.compose_view_saveable_id_tag, "saved");
    assertEquals("saved", view.getTag(R.id.compose_view_saveable_id_tag));
  }

  @Test
  public void stringsResolveToTheirText() {
    assertEquals("Close drawer", app.getString(R.string.close_drawer));
    // The template formats its argument, so 40 becomes "40 percent".
    assertEquals("40 percent", app.getString(R.string.template_percent, 40));
  }

  @Test
  public void tintColoursResolve() {
    // getColor returns ARGB ints, so opaque black is 0xFF000000.
    assertEquals(0xFF000000, app.getColor(R.color.vector_tint_color));
    assertEquals(0xFFFFFFFF, app.getColor(R.color.vector_tint_theme_color));
  }

  @Test
  public void dialogThemeGivesAFloatingWindow() {
    Dialog dialog = new Dialog(app, R.style.DialogWindowTheme);
    TypedArray a = dialog.getContext().obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating});
    // The false default means the test passes only if the theme sets windowIsFloating to true.
    assertTrue(a.getBoolean(0, false));
  }
}
