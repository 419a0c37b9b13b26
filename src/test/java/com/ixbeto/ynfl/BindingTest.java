/*
 * Robolectric tests of the data binding the base activities use, reached through g and
 * AppDataBinderMapper. One test binds a layout into an activity and checks the views of its
 * included title bar. One inflates a layout from each package of bindings. One checks how the
 * mapper answers a wrong tag, a missing tag and a layout it does not know.
 */
package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.g;

import com.ixbeto.ynfl.d.LayoutTitleBinding;
import com.ixbeto.ynfl.databinding.ActivityBaseWithHeaderBinding;
import com.ixbeto.ynfl.databinding.ProtocolBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The screens' bindings as the base activities get them: through g and AppDataBinderMapper. */
public class BindingTest extends AppHarness {

    @Test
    public void setContentViewBindsTheLayoutAndItsIncludes() {
        // A bare platform Activity with no layout of its own, so whatever is in its content frame
        // comes from the binding call.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityBaseWithHeaderBinding header = g.a(activity, R.layout.activity_base_with_header);
        assertNotNull(header.container);
        // A non-null toolbar under titleBar shows that the included layout was bound as well.
        assertNotNull(header.titleBar.toolbar);
        // The binding's g() must return the very view that sits first in the content frame.
        assertSame(header.g(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void inflatedLayoutsOfBothHalvesOfTheMapperBind() {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get());
        // Inflated with no parent and not attached, so only the binding holds the views.
        ProtocolBinding protocol = g.a(inflater, R.layout.activity_register_protocol, null, false);
        assertNotNull(protocol.webView);
        LayoutTitleBinding title = g.a(inflater, R.layout.layout_title, null, false);
        // The include's toolbar keeps the id that R.id.toolbar gives it.
        assertEquals(R.id.toolbar, title.toolbar.getId());
    }

    @Test
    public void mapperRefusesAViewWithAnotherLayoutsTagAndIgnoresUnknownLayouts() {
        // The mapper is used directly here, without g in front of it.
        AppDataBinderMapper mapper = new AppDataBinderMapper();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("layout/layout_title_0");
        try {
            // The tag names layout_title but the request names activity_register_protocol, so an
            // IllegalArgumentException naming the requested layout is expected.
            mapper.getDataBinder(null, view, R.layout.activity_register_protocol);
            fail("a wrong tag must be refused");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("activity_register_protocol"));
        }
        // The mapper answers null for item_foka_card, a layout it does not know, instead of
        // throwing.
        assertNull(mapper.getDataBinder(null, view, R.layout.item_foka_card));
        view.setTag(null);
        try {
            mapper.getDataBinder(null, view, R.layout.layout_title);
            fail("a view without a tag must be refused");
        } catch (RuntimeException expected) {
            // A view with no tag fails with this exact message.
            assertEquals("view must have a tag", expected.getMessage());
        }
    }
}
