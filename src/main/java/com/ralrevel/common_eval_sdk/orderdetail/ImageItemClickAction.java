package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.preview.ImagePreviewActivity;

public final class ImageItemClickAction
        extends com.ralrevel.common_eval_sdk.pd.j
        implements com.ralrevel.common_eval_sdk.od.p {
    public final OrderDetailActivity activity;

    @Override
    public final Object invoke(Object p1, Object p2) {
        com.ralrevel.common_eval_sdk.k7.c.a $this$onItemClick$iv = (com.ralrevel.common_eval_sdk.k7.c.a) p1;
        String clickedUrl = (String) p2;
        com.ralrevel.common_eval_sdk.e3.c.n($this$onItemClick$iv, "$this$onItemClick");
        com.ralrevel.common_eval_sdk.e3.c.n(clickedUrl, "it");
        String uri = (String) $this$onItemClick$iv.d();
        // A filled slot opens a preview of that one image; the empty "" slot opens the add menu
        // instead.
        if (!com.ralrevel.common_eval_sdk.xd.j.b1(uri)) {
            ImagePreviewActivity.ImagePreviewLauncher.start(ImagePreviewActivity.companion, this.activity,
                    com.ralrevel.common_eval_sdk.mc.b.f(new String[]{uri}), 0, 12);
        } else {
            com.ralrevel.common_eval_sdk.l6.b menu = new com.ralrevel.common_eval_sdk.l6.b($this$onItemClick$iv.b);
            menu.b();
            // Camera and gallery are the two sources; the gallery option first asks for storage
            // permission.
            menu.a("拍照", new TakePhotoAction(this.activity));
            menu.a("从相册选图", new StoragePermissionRequestAction(this.activity));
            menu.c();
        }
        return com.ralrevel.common_eval_sdk.ed.k.a;
    }

    public ImageItemClickAction(OrderDetailActivity activity) {
        super(2);
        this.activity = activity;
    }
}
