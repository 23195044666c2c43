package net.talretra.framework.rx.request;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

/**
 * A paged query: pageNumber (from 1) and pageSize, plus the filter fields of a subclass.
 *
 * <p>It is also a Map view of its own fields, so a list screen can hand it out as its request map
 * (IKeyAppListProxy.IAppListView.getRequest) and the paging builder can read and change it: the
 * entries are the non-null instance fields of this class and its subclasses, by field name, plus
 * any extra key put in; put on a field's name sets that field. Gson writes a Map by its entries,
 * so toJson gives the same object as writing the fields: every non-null field, the inherited paging
 * fields included, and no nulls.
 */
public class CernoHttpPageRequest extends AbstractMap<String, Object> implements Serializable {

    private static final long serialVersionUID = 1L;

    public int pageNumber = 1;

    public int pageSize = 10;

    /**
     * Keys that name no field.
     */
    public transient Map<String, Object> extras;

    public CernoHttpPageRequest() {
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public RequestBody toRequestBody() {
        return RequestBody.create(AbstractCernoHttpRequest.JSON, toJson());
    }

    // ---- Map view of the fields -------------------------------------------------------------

    private List<Field> fields() {
        List<Field> result = new ArrayList<>();
        for (Class<?> type = getClass(); type != null && type != AbstractMap.class; type = type.getSuperclass()) {
            List<Field> own = new ArrayList<>();
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                own.add(field);
            }
            result.addAll(0, own);
        }
        return result;
    }

    private Field field(String name) {
        for (Field field : fields()) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        Map<String, Object> snapshot = new LinkedHashMap<>();
        for (Field field : fields()) {
            try {
                Object value = field.get(this);
                if (value != null) {
                    snapshot.put(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                // not readable: left out
            }
        }
        if (extras != null) {
            for (Entry<String, Object> entry : extras.entrySet()) {
                if (entry.getValue() != null && !snapshot.containsKey(entry.getKey())) {
                    snapshot.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return Collections.unmodifiableSet(new LinkedHashSet<>(snapshot.entrySet()));
    }

    /**
     * Sets the field of that name (converting a number or text to the field's number type), or
     * keeps the key as an extra entry. Returns the previous value.
     */
    @Override
    public Object put(String key, Object value) {
        Field field = field(key);
        if (field == null) {
            if (extras == null) {
                extras = new LinkedHashMap<>();
            }
            return extras.put(key, value);
        }
        try {
            Object old = field.get(this);
            field.set(this, convert(field.getType(), value));
            return old;
        } catch (IllegalAccessException | IllegalArgumentException e) {
            throw new IllegalArgumentException("cannot set " + key + " to " + value, e);
        }
    }

    @Override
    public Object remove(Object key) {
        Field field = key instanceof String ? field((String) key) : null;
        if (field == null) {
            return extras != null ? extras.remove(key) : null;
        }
        if (field.getType().isPrimitive()) {
            throw new UnsupportedOperationException("paging field " + key + " cannot be removed");
        }
        return put((String) key, null);
    }

    private static Object convert(Class<?> type, Object value) {
        if (value == null) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
        }
        if (type == String.class) {
            return value.toString();
        }
        return value;
    }
}
