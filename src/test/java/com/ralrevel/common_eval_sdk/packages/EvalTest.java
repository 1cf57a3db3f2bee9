package com.ralrevel.common_eval_sdk.packages;

import com.ralrevel.ht_auction.AppTest;
import org.junit.Before;

/** Base of the evaluation tests: signed in as the seed user with all permissions, the SDK started. */
public abstract class EvalTest extends AppTest {
    @Before
    public void signIn() throws Exception {
        signIn("13800000001", "123456");
    }
}
