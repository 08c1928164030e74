package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Static readers for fields of a JSON object. A missing key or a wrong type yields the given
 * default instead of an error.
 */
public abstract class JsonFieldReader {

    public static final String getString(qg6 json, String key, String defaultString) {
        return readString(json, key, defaultString);
    }

    public static final boolean getBoolean(qg6 json, String key, boolean defaultBoolean) {
        return readBoolean(json, key, defaultBoolean);
    }

    public static final int getInt(qg6 json, String key, int defaultInt) {
        return readInt(json, key, defaultInt);
    }

    /**
     * Only string primitives count. For {"a": 5}, reading "a" returns the default, as do a missing
     * key or a non-primitive value.
     */
    public static final String readString(qg6 json, String key, String defaultString) {
        Object jsonElement = json.get(key);
        ug6 jsonPrimitive;
        if (jsonElement instanceof ug6) {
            jsonPrimitive = (ug6) jsonElement;
        } else {
            jsonPrimitive = null;
        }
        if (jsonPrimitive != null) {
            // only string primitives yield their content
            ug6 stringPrimitive = null;
            if (jsonPrimitive.g()) {
                stringPrimitive = jsonPrimitive;
            }
            if (stringPrimitive != null) {
                String content = stringPrimitive.e();
                if (content != null) {
                    return content;
                }
            }
        }
        return defaultString;
    }

    /**
     * When mask has bit 2 set, the passed default is replaced by "". The marker is ignored.
     */
    public static String readStringDefault(qg6 json, String key, String defaultString, int mask, Object marker) {
        return readString(json, key, (mask & 2) != 0 ? "" : defaultString);
    }

    /**
     * Only unquoted literals are parsed. For {"b": "true"}, reading "b" returns the default, as
     * does a literal toBooleanOrNull cannot read.
     */
    public static final boolean readBoolean(qg6 json, String key, boolean defaultBoolean) {
        Object jsonElement = json.get(key);
        ug6 jsonPrimitive;
        if (jsonElement instanceof ug6) {
            jsonPrimitive = (ug6) jsonElement;
        } else {
            jsonPrimitive = null;
        }
        if (jsonPrimitive != null) {
            // string primitives are not read as booleans
            ug6 literalPrimitive = null;
            if (!jsonPrimitive.g()) {
                literalPrimitive = jsonPrimitive;
            }
            if (literalPrimitive != null) {
                Boolean value = JsonUtils.toBooleanOrNull(literalPrimitive);
                if (value != null) {
                    return value.booleanValue();
                }
            }
        }
        return defaultBoolean;
    }

    /**
     * When mask has bit 2 set, the default becomes false whatever was passed.
     */
    public static boolean readBooleanDefault(qg6 json, String key, boolean defaultBoolean, int mask, Object marker) {
        return readBoolean(json, key, (mask & 2) != 0 ? false : defaultBoolean);
    }

    /**
     * Strings are not converted. For {"n": "7"}, reading "n" returns the default, as does a
     * literal toIntOrNull cannot read.
     */
    public static final int readInt(qg6 json, String key, int defaultInt) {
        Object jsonElement = json.get(key);
        ug6 jsonPrimitive;
        if (jsonElement instanceof ug6) {
            jsonPrimitive = (ug6) jsonElement;
        } else {
            jsonPrimitive = null;
        }
        if (jsonPrimitive != null) {
            // string primitives are not read as numbers
            ug6 literalPrimitive = null;
            if (!jsonPrimitive.g()) {
                literalPrimitive = jsonPrimitive;
            }
            if (literalPrimitive != null) {
                Integer num = JsonUtils.toIntOrNull(literalPrimitive);
                if (num != null) {
                    return num.intValue();
                }
            }
        }
        return defaultInt;
    }

    /**
     * A missing key or non-array value gives an empty list. Non-string elements are dropped, so
     * ["a", 1, "b"] gives [a, b], and the result is a new ArrayList.
     */
    public static final List readStringList(qg6 json, String key) {
        Object values = json.get(key);
        Iterable array;
        if (values instanceof if6) {
            array = (if6) values;
        } else {
            array = null;
        }
        Iterable elements = array == null ? ListFactory.emptyList() : array;
        ArrayList result = new ArrayList<>();
        for (qf6 element : (Iterable<qf6>) elements) {
            ug6 jsonPrimitive;
            if (element instanceof ug6) {
                jsonPrimitive = (ug6) element;
            } else {
                jsonPrimitive = null;
            }
            String str;
            if (jsonPrimitive != null) {
                if (!jsonPrimitive.g()) {
                    jsonPrimitive = null;
                }
                if (jsonPrimitive != null) {
                    str = jsonPrimitive.e();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if (str != null) {
                result.add(str);
            }
        }
        return result;
    }

    public static final List getStringList(qg6 json, String key) {
        return readStringList(json, key);
    }

    /**
     * Same rules as readStringList. Only JSON object elements are kept, and other elements are
     * silently dropped.
     */
    public static final List readObjectList(qg6 json, String key) {
        Object values = json.get(key);
        Iterable array;
        if (values instanceof if6) {
            array = (if6) values;
        } else {
            array = null;
        }
        Iterable elements = array == null ? ListFactory.emptyList() : array;
        ArrayList result = new ArrayList<>();
        for (qf6 element : (Iterable<qf6>) elements) {
            qg6 jsonObject;
            if (element instanceof qg6) {
                jsonObject = (qg6) element;
            } else {
                jsonObject = null;
            }
            if (jsonObject != null) {
                result.add(jsonObject);
            }
        }
        return result;
    }

    public static final List getObjectList(qg6 json, String key) {
        return readObjectList(json, key);
    }
}
