/*
 * Gives Gson the generic type for lists of PicCategory_Loan lists.
 */
package com.ralrevel.common_eval_sdk.ui;

import com.ralrevel.common_eval_sdk.model.take_pic.PicCategory_Loan;

import java.util.ArrayList;

public final class CategoryListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<ArrayList<PicCategory_Loan>>> {
}
