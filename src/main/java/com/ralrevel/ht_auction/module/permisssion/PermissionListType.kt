/*
 * Carries the generic List<Permission> type to Gson at runtime.
 */
package com.ralrevel.ht_auction.module.permisssion

import com.ralrevel.ht_auction.module.permisssion.data.Permission
import com.google.gson.reflect.TypeToken

class PermissionListType : TypeToken<List<Permission>>() {
}
