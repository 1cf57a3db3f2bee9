/*
 * JSON helpers built on Gson. parseJson turns a non-blank string into a JsonObject, queryString
 * pulls one primitive member out as text, isNotBlank decides which input is worth parsing, and
 * getGson returns the shared, lazily built Gson. Parse failures are swallowed and reported as null
 * rather than thrown, so for callers null means both no data and bad data.
 */
package com.ralrevel.common_eval_sdk.padding;

import com.ralrevel.common_eval_sdk.enums.EnumOrdinals;
import com.ralrevel.common_eval_sdk.startup.StartupHelper;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.io.StringReader;
import java.util.Objects;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

public final class JsonUtils {

    /**
     * The Gson is built by GsonProvider on the first getGson call and reused afterwards. Kotlin's
     * lazy with no mode argument initializes under a lock, so concurrent first calls still build
     * it once.
     */
    public static final Lazy gsonLazy = (Lazy) LazyKt.lazy(GsonProvider.INSTANCE);
    public static final JsonUtils INSTANCE = new JsonUtils();

    public static final class NumberTypeAdapter extends TypeAdapter {

        /**
         * The type code is chosen by GsonProvider. After mapping through EnumOrdinals.ordinal,
         * case 1 parses an Int, case 2 a Long, case 3 a Float, and anything else a Double.
         */
        public int numberType;

        public NumberTypeAdapter(int i) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(i, "numberType");
            this.numberType = i;
        }

        @Override // com.google.gson.TypeAdapter
        public Object read(JsonReader reader) {
            Intrinsics.checkNotNullParameter(reader, "jsonReader");
            JsonUtils jsonUtils = JsonUtils.INSTANCE;
            int i = this.numberType;
            try {
                // JSON null is consumed so the reader moves past it; control then falls through to
                // return null.
                if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    // nextString accepts both quoted strings and bare numbers, so "12" and 12 both
                    // reach the parser as the text 12.
                    String result = reader.nextString();
                    // An empty string becomes null, not zero.
                    if (Intrinsics.areEqual("", result)) {
                        return null;
                    }
                    // The toXOrNull parsers give null for text that does not fit the chosen type.
                    // For example, "1.5" and "3000000000" both give null under the int case, so
                    // bad values become null instead of failing the whole deserialization.
                    switch (EnumOrdinals.ordinal(i)) {
                        case 1:
                            Intrinsics.checkNotNullExpressionValue(result, "result");
                            return StringsKt.toIntOrNull(result);
                        case 2:
                            Intrinsics.checkNotNullExpressionValue(result, "result");
                            return StringsKt.toLongOrNull(result);
                        case 3:
                            Intrinsics.checkNotNullExpressionValue(result, "result");
                            return StringsKt.toFloatOrNull(result);
                        default:
                            Intrinsics.checkNotNullExpressionValue(result, "result");
                            return StringsKt.toDoubleOrNull(result);
                    }
                }
            } catch (Exception unused) {
                return null;
            }
            return null;
        }

        @Override // com.google.gson.TypeAdapter
        public void write(JsonWriter out, Object number) throws java.io.IOException {
            Number number2 = (Number) number;
            Intrinsics.checkNotNullParameter(out, "out");
            // Writes straight through JsonWriter.value(Number); a null number is written as JSON
            // null.
            out.value(number2);
        }
    }

    public static final JsonObject parseJson(String str) {
        // Null, blank text and the literal text "null" all return null without parsing.
        if (!INSTANCE.isNotBlank(str)) {
            return null;
        }
        try {
            StringReader stringReader = new StringReader(str);
            try {
                JsonReader jsonReader = new JsonReader(stringReader);
                JsonElement parseJsonSource = StartupHelper.parseJsonSource(jsonReader);
                Objects.requireNonNull(parseJsonSource);
                // Any token left after the parsed value other than END_DOCUMENT means trailing
                // content, as in "{}{}", and is turned into a JsonSyntaxException.
                if (!(parseJsonSource instanceof JsonNull) && jsonReader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
                // getAsJsonObject throws for arrays, primitives and JsonNull, as in "[1]". That
                // exception is caught by the outer handler, so JSON that is not an object also
                // gives null.
                return parseJsonSource.getAsJsonObject();
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e2) {
                throw new JsonIOException(e2);
            } catch (NumberFormatException e3) {
                throw new JsonSyntaxException(e3);
            }
        } catch (Exception unused) {
            return null;
        }
    }

    public final String queryString(String str, String str2) {
        if (!isNotBlank(str) || !isNotBlank(str2)) {
            return null;
        }
        // The whole document is parsed on every call, even when only one key is needed.
        JsonObject parseJson = parseJson(str);
        // Returns null when the key is missing or its value is not a primitive.
        String e = (parseJson == null ? null : parseJson.get(str2)) != null && parseJson.get(str2).isJsonPrimitive() ? parseJson.get(str2).getAsString() : null;
        // For example, with {"a":5,"b":true}, key "a" gives "5" and key "b" gives "true", because
        // getAsString renders numbers and booleans as text; {"a":{}} gives null for "a".
        return e;
    }

    public final boolean isNotBlank(String str) {
        boolean z = false;
        if (str != null && !Intrinsics.areEqual(str, "null")) {
            // Two-pointer trim. i moves forward past characters at or below space (code 32), then
            // length moves back from the end, stopping when both ends rest on non-space characters
            // or the pointers cross. For "  a " this ends with i=2 and length=2, leaving "a". For
            // "   " it ends with i=3 and length=2, leaving an empty slice, so the result is false.
            int length = str.length() - 1;
            boolean z2 = false;
            int i = 0;
            while (i <= length) {
                boolean z3 = Intrinsics.compare(str.charAt(!z2 ? i : length), 32) <= 0;
                if (!z2) {
                    if (!z3) {
                        z2 = true;
                    } else {
                        i++;
                    }
                } else if (!z3) {
                    break;
                } else {
                    length--;
                }
            }
            if (str.subSequence(i, length + 1).toString().length() != 0) {
                z = true;
            }
        }
        return z;
    }

    public final Gson getGson() {
        // Returns the same Gson instance on every call.
        return (Gson) gsonLazy.getValue();
    }
}
