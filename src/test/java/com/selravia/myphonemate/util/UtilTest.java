package com.selravia.myphonemate.util;

import android.app.Activity;
import android.widget.EditText;

import com.selravia.myphonemate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private EditText field(int id, String text) {
        EditText field = new EditText(activity);
        field.setId(id);
        field.setText(text);
        return field;
    }

    @Test
    public void validateStopsAtFirstBadField() {
        EditText name = field(R.id.ed_first_name, "Asha");
        EditText email = field(R.id.ed_email, "asha@example.com");
        EditText phone = field(R.id.ed_phone_no, "9876543210");
        assertTrue(ActivityUtils.validate(new EditText[]{name, email, phone}));

        EditText empty = field(R.id.ed_first_name, "");
        EditText badPhone = field(R.id.ed_phone_no, "12345");
        assertFalse(ActivityUtils.validate(new EditText[]{empty, badPhone}));
        assertEquals("Please enter value", empty.getError().toString());
        assertNull(badPhone.getError());

        EditText badEmail = field(R.id.ed_email, "asha.example.com");
        assertFalse(ActivityUtils.validate(new EditText[]{badEmail}));
        assertEquals("Please enter valid email address", badEmail.getError().toString());

        EditText longPhone = field(R.id.ed_phone_no, "98765432101");
        assertFalse(ActivityUtils.validate(new EditText[]{longPhone}));
        assertEquals("Phone number must be 10 digit long", longPhone.getError().toString());
    }

    @Test
    public void orderStatusAndDates() {
        assertEquals("Pending", ActivityUtils.getOrderStatus("0"));
        assertEquals("Dispatched", ActivityUtils.getOrderStatus("2"));
        assertEquals("Cancelled", ActivityUtils.getOrderStatus("4"));
        assertEquals("", ActivityUtils.getOrderStatus("9"));
        assertEquals("Thu, Mar 05 2026", ActivityUtils.getOrderDate("2026-03-05 10:15:00"));
        assertEquals("", ActivityUtils.getOrderDate("2026-03-05"));
        assertEquals("05, Mar 2026", ActivityUtils.getMemberShipDate("2026-03-05"));
        assertEquals("", ActivityUtils.getMemberShipDate("5 March"));
    }
}
