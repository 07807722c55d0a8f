/*
 * Value key made of a category byte and two byte arrays, compared by array contents so it can
 * index hash maps.
 */
package vigo.sdk;

import java.util.Arrays;

public class VigoGenericMeasurementKey {

    public static final byte[] DEFAULT_HOST = new byte[0];

    public byte category;

    public byte[] host;

    public byte[] extensions;

    public byte getCategory() {
        return category;
    }

    public byte[] getHost() {
        return host;
    }

    public byte[] getExtensions() {
        return extensions;
    }

    /**
     * A null host is replaced by the shared empty DEFAULT_HOST, so null and empty hosts compare
     * equal. extensions is kept as given, including null.
     */
    public VigoGenericMeasurementKey(byte category, byte[] host, byte[] extensions) {
        this.category = category;
        if (host != null) {
            this.host = host;
        } else {
            this.host = DEFAULT_HOST;
        }
        this.extensions = extensions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VigoGenericMeasurementKey)) return false;
        VigoGenericMeasurementKey that = (VigoGenericMeasurementKey) o;
        return category == that.category && Arrays.equals(extensions, that.extensions) && Arrays.equals(host, that.host);
    }

    @Override
    public int hashCode() {
        // For example, category 1 with an empty host and null extensions gives 124, then
        // 41*124+1=5085, then 41*5085+0=208485. The arrays are held by reference, so changing one
        // while the key sits in a map breaks lookups.
        int result = 123 + category;
        result = 41 * result + Arrays.hashCode(host);
        result = 41 * result + Arrays.hashCode(extensions);
        return result;
    }
}
