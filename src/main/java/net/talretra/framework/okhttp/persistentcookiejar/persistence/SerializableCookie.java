/*
 * Java serialization calls the private writeObject and readObject hooks, so the stream holds only
 * the cookie's eight fields and never the transient Cookie itself. encode parks the cookie in this
 * instance before writing it, and decode returns the cookie that readObject built on a fresh
 * instance. Both hooks must keep one field order; changing one alone makes stored text decode to
 * null or to a wrong cookie.
 */
package net.talretra.framework.okhttp.persistentcookiejar.persistence;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * Turns an OkHttp Cookie into a string for SharedPreferences and back. encode writes the cookie's
 * fields with Java serialization and gives them as lower-case hex; decode reverses it and returns
 * null for text it cannot read.
 */
public class SerializableCookie implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Written in place of expiresAt for a session cookie, so readObject leaves the builder's
     * default expiry.
     */
    private static final long NO_EXPIRY = -1L;

    private transient Cookie cookie;

    public SerializableCookie() {
    }

    /**
     * Null when the cookie cannot be written.
     */
    public String encode(Cookie cookie) {
        // writeObject reads this field, so it must be set before the stream is written.
        this.cookie = cookie;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            return null;
        }
        return toHex(bytes.toByteArray());
    }

    public Cookie decode(String encoded) {
        // Two hex digits make one byte, so an odd length cannot be whole bytes; bad digits surface
        // later as the IllegalArgumentException from fromHex.
        if (encoded == null || encoded.length() % 2 != 0) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(fromHex(encoded)))) {
            return ((SerializableCookie) in.readObject()).cookie;
        } catch (IOException | ClassNotFoundException | ClassCastException | IllegalArgumentException e) {
            return null;
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.persistent() ? cookie.expiresAt() : NO_EXPIRY);
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        Cookie.Builder builder = new Cookie.Builder();
        builder.name((String) in.readObject());
        builder.value((String) in.readObject());
        long expiresAt = in.readLong();
        if (expiresAt != NO_EXPIRY) {
            builder.expiresAt(expiresAt);
        }
        // Kept aside until after the flags, because the third flag decides between hostOnlyDomain
        // and domain.
        String domain = (String) in.readObject();
        builder.path((String) in.readObject());
        if (in.readBoolean()) {
            builder.secure();
        }
        if (in.readBoolean()) {
            builder.httpOnly();
        }
        if (in.readBoolean()) {
            builder.hostOnlyDomain(domain);
        } else {
            builder.domain(domain);
        }
        cookie = builder.build();
    }

    private static String toHex(byte[] bytes) {
        StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The high nibble comes first, and & 0xF drops the sign bits, so byte -1 (0xFF) gives
            // "ff" and byte 10 gives "0a".
            text.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return text.toString();
    }

    private static byte[] fromHex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(text.charAt(i * 2), 16);
            int low = Character.digit(text.charAt(i * 2 + 1), 16);
            // Character.digit gives -1 for a non-hex character; the exception makes decode return
            // null.
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not hex");
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
