/*
 * Holds a status, an order id and a type that is either list or detail, and converts between this
 * form and JSON text. toString writes the three fields under the keys status, order_id and type,
 * and the string constructor reads the same keys back, so a message can round-trip through text.
 */
package com.ralrevel.common_eval_sdk.model;

import com.ralrevel.common_eval_sdk.util.FragmentUtils;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EvalMessageBean {
    public static final String TYPE_DETAIL = "detail";
    public static final String TYPE_LIST = "list";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private int status;
    private String order_id;
    private String type;

    /**
     * The one-argument form skips the null checks and sets an empty order id with the list type.
     */
    public EvalMessageBean(int status) {
        this.order_id = "";
        this.status = status;
        this.type = TYPE_LIST;
    }

    public final String getOrder_id() {
        return this.order_id;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getType() {
        return this.type;
    }

    public final void setOrder_id(String order_id) {
        Intrinsics.checkNotNullParameter(order_id, "<set-?>");
        this.order_id = order_id;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    @Override
    public String toString() {
        try {
            String result = new JSONObject().put("status", this.status).put("order_id", this.order_id).put("type", this.type).toString();
            Intrinsics.checkNotNullExpressionValue(result, "JSONObject()\n           \u2026              .toString()");
            return result;
        } catch (JSONException e) {
            // rethrow lets the checked JSONException leave toString, which cannot declare it,
            // without wrapping it.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Passing mask 4 makes the two-argument form use the detail type, whereas the one-argument
     * form uses list.
     */
    public EvalMessageBean(int status, String order_id) {
        this(status, order_id, (String) null, 4, (DefaultConstructorMarker) null);
    }

    public EvalMessageBean(int status, String order_id, String type) {
        Intrinsics.checkNotNullParameter(order_id, "order_id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.status = status;
        this.order_id = order_id;
        this.type = type;
    }

    // Bit 4 of the mask selects the default type.
    public EvalMessageBean(int status, String order_id, String type, int mask, DefaultConstructorMarker marker) {
        // When the 4 bit is clear, the given type is used and must be non-null, since the
        // three-argument constructor checks it.
        this(status, order_id, (mask & 4) != 0 ? TYPE_DETAIL : type);
    }

    public EvalMessageBean(String jsonString) {
        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
        this.order_id = "";
        this.type = TYPE_DETAIL;
        JSONObject json = FragmentUtils.parseJson(jsonString);
        // A missing status reads as 0 and a missing order_id as an empty string.
        this.status = json.optInt("status");
        String orderId = json.optString("order_id");
        Intrinsics.checkNotNullExpressionValue(orderId, "json.optString(\"order_id\")");
        this.order_id = orderId;
        // The fallback read here is the detail value set above, so {"status":2,"order_id":"A"}
        // yields type detail.
        String defaultType = this.type;
        String parsedType = json.optString("type", defaultType);
        Intrinsics.checkNotNullExpressionValue(parsedType, "json.optString(\"type\", type)");
        this.type = parsedType;
    }
}
