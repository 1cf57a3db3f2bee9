/*
 * Gives the pool a new, empty ArrayList each time it has no free instance.
 */
package com.ralrevel.common_eval_sdk.pool;

import java.util.ArrayList;

public final class ArrayListFactory implements FactoryPools.Factory {
    @Override
    public final Object newInstance() {
        return new ArrayList();
    }
}
