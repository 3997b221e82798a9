package com.solviren.android.ace.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.solviren.android.ace.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every built binding class inflates its layout from the built resources and binds it: each
 * required view its binding looks up is in the layout, with the type the binding casts it to.
 */
@RunWith(RobolectricTestRunner.class)
public class AllBindingsInflateTest {

    /** The one view a binding declares @Nullable: its layout may leave it out. */
    private static final String OPTIONAL = "ViewRouteDestinationBinding.routeDestSecondaryText";

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        List<Class<?>> bindings = builtBindingClasses();
        assertTrue(bindings.size() > 100);
        for (Class<?> binding : bindings) {
            if (binding == ActivityMainBinding.class || binding == ContentFrameBinding.class) {
                // Their layouts hold fragments: only MainActivity inflates them (LaunchTest).
                continue;
            }
            try {
                // A merge layout needs its parent; the others inflate detached.
                Method inflate;
                Object bound;
                try {
                    inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    bound = inflate.invoke(null, inflater, new FrameLayout(context), false);
                } catch (NoSuchMethodException e) {
                    inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    bound = inflate.invoke(null, inflater, new FrameLayout(context));
                }
                View root = (View) binding.getMethod("getRoot").invoke(bound);
                assertNotNull(root);
                for (Field field : binding.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && field.get(bound) == null
                            && !OPTIONAL.equals(binding.getSimpleName() + "." + field.getName())) {
                        failures.add(binding.getSimpleName() + "." + field.getName() + " is null");
                    }
                }
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static List<Class<?>> builtBindingClasses() throws ClassNotFoundException {
        String pkg = AllBindingsInflateTest.class.getPackage().getName();
        File dir = new File("target/classes/" + pkg.replace('.', '/'));
        List<Class<?>> classes = new ArrayList<>();
        File[] files = dir.listFiles();
        assertNotNull(files);
        java.util.Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith("Binding.class")) {
                classes.add(Class.forName(pkg + "." + name.substring(0, name.length() - ".class".length())));
            }
        }
        return classes;
    }
}
