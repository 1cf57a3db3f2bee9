/*
 * Callback interface with a single clear() method, held by OrderedRegistry entries; it also nests
 * a small Serializable EmptyMap class.
 */
package com.ralrevel.common_eval_sdk.registry;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public interface Clearable {

    final class EmptyMap implements Serializable {
        public EmptyMap() {
            Map map = Collections.EMPTY_MAP;
        }
    }

    void clear();
}
