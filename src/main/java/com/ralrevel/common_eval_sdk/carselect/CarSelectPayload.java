/*
 * An empty marker type that implements Serializable and carries no fields.
 */
package com.ralrevel.common_eval_sdk.carselect;

import java.io.Serializable;

public final class CarSelectPayload implements Serializable {
}
