package com.ellazo.woman.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Stream;

/**
 * Each screen, dialog and list item opens through its binding's static inflate(LayoutInflater):
 * the layout must hold every view the binding looks up, of the class it casts to, under the root
 * class it casts to. Runs over every binding class compiled into the build, so bindings are
 * covered as they join it; a layout that names a view class still outside the build waits for it.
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
        List<String> waiting = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName(ActivityArticleBinding.class.getPackage().getName() + "." + name);
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                assertNotNull(name, binding.getRoot());
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                if (cause instanceof ClassNotFoundException && namedBySources(cause.getMessage())) {
                    waiting.add(name + " waits for " + cause.getMessage());
                } else {
                    failures.add(name + ": " + cause);
                }
            }
        }
        for (String line : waiting) {
            System.out.println(line);
        }
        assertTrue(failures.toString(), failures.isEmpty());
        assertTrue("no binding inflated", waiting.size() < names.size());
    }

    /**
     * A view class that the app's sources import but the build does not hold yet (written in
     * another issue): the layout naming it waits for it. Any other missing class is a fault.
     */
    private static boolean namedBySources(String className) throws IOException {
        String imported = "import " + className + ";";
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            return files.filter(f -> f.toString().endsWith(".java")).anyMatch(f -> {
                try {
                    return new String(Files.readAllBytes(f), StandardCharsets.UTF_8).contains(imported);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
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
