package com.solviren.android.ace.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every field of every given R class names a resource of its type and name in the built apk. */
@RunWith(RobolectricTestRunner.class)
public class GivenRClassesTest {

    private static final Class<?>[] GIVEN = {
            com.solviren.android.ace.R.class,
            com.solviren.android.common.R.class,
            com.solviren.android.commoncore.R.class,
            com.solviren.android.location.R.class,
            com.solviren.android.maps.R.class,
            com.solviren.android.weather.R.class,
            // written for the packages whose classes import an R the tree lacked
            com.solviren.android.R.class,
            com.solviren.android.acedev.R.class,
            com.solviren.android.common.util.R.class,
            com.solviren.android.mapquest3d.R.class,
            com.solviren.android.searchahead.R.class,
            com.solviren.android.utilitybelt.R.class,
            com.solviren.android.vector.R.class,
            com.solviren.mapping.R.class,
            com.solviren.unicornppe.R.class,
            com.yahoo.newyi13n.R.class,
    };

    /** The id class stands under other names in some given R classes. */
    private static String typeOf(Class<?> inner) {
        String name = inner.getSimpleName();
        return name.equals("ResourceIds") || name.equals("IdResources") || name.equals("id_2") ? "id" : name;
    }

    @Test
    public void everyFieldResolvesToAResourceOfItsTypeAndName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context.getPackageResourcePath(), context.getPackageResourcePath().endsWith("aapt/resources.ap_"));
        Resources res = context.getResources();
        List<String> wrong = new ArrayList<>();
        int checked = 0;
        for (Class<?> r : GIVEN) {
            for (Class<?> inner : r.getDeclaredClasses()) {
                String type = typeOf(inner);
                for (Field f : inner.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    f.setAccessible(true);
                    String where = r.getName() + "." + inner.getSimpleName() + "." + f.getName();
                    if (f.getType() == int[].class) { // styleable arrays: attributes
                        for (int attr : (int[]) f.get(null)) {
                            if (!"attr".equals(typeName(res, attr))) {
                                wrong.add(where + " holds " + Integer.toHexString(attr));
                            }
                        }
                    } else if (type.equals("styleable")) { // index into its array
                        int index = f.getInt(null);
                        int[] array = arrayFor(inner, f.getName());
                        if (array == null || index < 0 || index >= array.length) {
                            wrong.add(where + " = " + index);
                        }
                    } else {
                        int id = f.getInt(null);
                        if (!type.equals(typeName(res, id)) || !f.getName().equals(entryName(res, id))) {
                            wrong.add(where + " = 0x" + Integer.toHexString(id) + " is " + typeName(res, id) + "/" + entryName(res, id));
                        }
                    }
                    checked++;
                }
            }
        }
        assertTrue("fields checked: " + checked, checked > 3000);
        assertEquals(new ArrayList<String>(), wrong);
    }

    private static int[] arrayFor(Class<?> styleable, String indexField) throws IllegalAccessException {
        int[] best = null;
        int bestLength = -1;
        for (Field f : styleable.getDeclaredFields()) {
            if (f.getType() == int[].class && indexField.startsWith(f.getName() + "_") && f.getName().length() > bestLength) {
                f.setAccessible(true);
                best = (int[]) f.get(null);
                bestLength = f.getName().length();
            }
        }
        return best;
    }

    private static String typeName(Resources res, int id) {
        try {
            return res.getResourceTypeName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static String entryName(Resources res, int id) {
        try {
            return res.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
