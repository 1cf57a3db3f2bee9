/*
 * Empties a pooled list before reuse; a non-List argument fails the cast.
 */
package com.ralrevel.common_eval_sdk.pool;

import java.util.List;

public final class ListResetter implements FactoryPools.Resetter {
    @Override
    public final void reset(Object object) {
        ((List<?>) object).clear();
    }
}
