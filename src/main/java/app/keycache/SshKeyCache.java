/*
 * Empties a fixed cache folder under external storage by deleting each entry listed directly
 * inside it, then deletes the folder itself.
 */
package app.keycache;

import android.os.Environment;

import java.io.File;

public abstract class SshKeyCache {
    private static final String cachePath = Environment.getExternalStorageDirectory() + File.separator + "Example" +
            File.separator + "SshKeys" + File.separator + "Cache";

    public static void clearCache()
    {
        File cacheDir = new File(cachePath);
        if (cacheDir.isDirectory())
        {
            String[] children = cacheDir.list();
            // A null listing returns early, so the folder's own delete is skipped.
            if (children == null) {
                return;
            }
            for(int i = 0; i < children.length; i++)
            {
                (new File(cacheDir, children[i])).delete();
            }
        }
        cacheDir.delete();
    }
}
