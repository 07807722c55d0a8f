/*
 * Creates two shared empty display values once, when the class first loads: an image over a
 * zero-length byte array and a text blob with an empty list, which callers read from a and b.
 */
package com.microsoft.clarity.a;

import com.microsoft.clarity.models.PageMetadata;
import com.microsoft.clarity.models.SessionMetadata;
import com.microsoft.clarity.models.display.blobs.TextBlob;
import com.microsoft.clarity.models.display.images.Image;

import kotlin.collections.CollectionsKt;

// Placeholder objects with empty content.
public abstract class G {
    public static final Image a;
    public static final TextBlob b;

    static {
        SessionMetadata sessionMetadata = new SessionMetadata("DUMMY", "DUMMY", "DUMMY", "DUMMY", 0L, 1, false, "https://www.clarity.ms/eus2/", null, 256, null);
        new PageMetadata(sessionMetadata, 0);
        byte[] arrayOf = new byte[0];
        a = new Image(null, new com.microsoft.clarity.i.a(arrayOf, 0, 0), null, null);
        b = new TextBlob(null, CollectionsKt.emptyList());
    }
}
