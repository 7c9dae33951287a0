/*
 * Robolectric shadow of dalvik's DexFile, whose native parts do not run on the JVM: the "dex" of
 * the app is its class path, so entries() lists the classes there. ARouter.init scans the dex for
 * its route tables (com.alibaba.android.arouter.routes); without this it finds none, not even the
 * interceptor service that every navigation goes through.
 */
package com.melnodex.peiwan;

import dalvik.system.DexFile;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        Enumeration<URL> dirs = DexFile.class.getClassLoader().getResources(ROUTES);
        while (dirs.hasMoreElements()) {
            URL dir = dirs.nextElement();
            String[] files = "file".equals(dir.getProtocol()) ? new File(dir.toURI()).list() : null;
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].endsWith(".class")) names.add(ROUTES.replace('/', '.') + "." + files[i].replace(".class", ""));
            }
        }
        return Collections.enumeration(names);
    }
}
