package com.ellazo.woman.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Each screen, dialog and list item opens through its binding's static inflate(LayoutInflater):
 * the layout must inflate (every view class it names exists) and hold every view the binding looks
 * up, of the class it casts to, under the root class it casts to. Runs over every binding class
 * compiled into the build; any one that fails fails the test.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        TreeSet<String> names = bindingClassNames();
        assertFalse("no binding classes found", names.isEmpty());
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName(ActivityArticleBinding.class.getPackage().getName() + "." + name);
            try {
                type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
    }

    /** The top-level ViewBinding classes in the compiled databinding package. */
    private static TreeSet<String> bindingClassNames() throws Exception {
        File dir = new File(ActivityArticleBinding.class.getResource("ActivityArticleBinding.class").toURI()).getParentFile();
        TreeSet<String> names = new TreeSet<>();
        for (String file : dir.list()) {
            if (file.endsWith("Binding.class")) {
                names.add(file.substring(0, file.length() - ".class".length()));
            }
        }
        return names;
    }
}
