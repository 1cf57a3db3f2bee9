// Stand-in for the video cache library's config (com.danikula:videocache, not served by any registry
// here), under the name the SDK imports; written from its one caller (AuctionSdk).
package com.ralrevel.common_eval_sdk.videocache;

import com.ralrevel.common_eval_sdk.filename.FileNameGenerator;
import com.ralrevel.common_eval_sdk.service.ServiceCreator;
import com.ralrevel.common_eval_sdk.storage.StorageConfig;
import com.ralrevel.common_eval_sdk.util.CollectionUtils;

import java.io.File;

/** Where cached videos go, how their files are named, how much they may take and their headers. */
public final class ProxyCacheConfig {
    final File cacheRoot;
    final ServiceCreator nameGenerator;
    final StorageConfig diskUsage;
    final FileNameGenerator sourceInfo;
    final CollectionUtils headers;

    public ProxyCacheConfig(File cacheRoot, ServiceCreator nameGenerator, StorageConfig diskUsage,
                            FileNameGenerator sourceInfo, CollectionUtils headers) {
        this.cacheRoot = cacheRoot;
        this.nameGenerator = nameGenerator;
        this.diskUsage = diskUsage;
        this.sourceInfo = sourceInfo;
        this.headers = headers;
    }
}
