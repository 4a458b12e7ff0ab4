/*
 * Merges a list of goods with a document's body lines, copying each good's quantity from its
 * matching line. It is a three-argument suspend function: invoke stores both lists in a fresh
 * instance and runs it at once. Goods with no matching line get quantity 0. The goods list is
 * changed in place and returned as the result.
 */
package app.document;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dao.GoodWithRest;
import ru.quaralix.seonsoft.rkeym.room.DocumentBodyItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.quaralix.seonsoft.rkeym.ui.document.DocumentViewModel$getGoods$1", f = "DocumentViewModel.kt", l = {}, m = "invokeSuspend")
public final class GoodsLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    // Set by invoke just before invokeSuspend runs. Each call gets its own instance, so separate
    // calls never share these fields.
    public List goods;
    public List prices;

    public GoodsLoadCoroutine(kotlin.coroutines.Continuation<? super GoodsLoadCoroutine> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object list, Object list2, Object continuation) {
        GoodsLoadCoroutine goodsLoadCoroutine = new GoodsLoadCoroutine((kotlin.coroutines.Continuation) continuation);
        goodsLoadCoroutine.goods = (List) list;
        goodsLoadCoroutine.prices = (List) list2;
        return goodsLoadCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        List<GoodWithRest> list = this.goods;
        List<DocumentBodyItem> list2 = this.prices;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (GoodWithRest goodWithRest : list) {
            // Find the document line that belongs to this good
            Iterator<DocumentBodyItem> it = list2.iterator();
            DocumentBodyItem next = null;
            while (true) {
                // The lines are scanned linearly for each good, so the first line whose goodGuid
                // equals the good's guid wins and any later duplicates are ignored. This
                // comparison treats two null ids as equal.
                if (it.hasNext()) {
                    next = (DocumentBodyItem) it.next();
                    if (Intrinsics.areEqual(next.goodGuid, goodWithRest.guid)) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            DocumentBodyItem documentGood = next;
            if (documentGood != null) {
                if (goodWithRest != null) {
                    // E.g. goods A and B with a single line for A of quantity 3 leave A at 3 and B
                    // at 0.
                    goodWithRest.quant = documentGood.quant;
                }
            } else if (goodWithRest != null) {
                goodWithRest.quant = new Float(0.0f);
            }
            arrayList.add(kotlin.Unit.INSTANCE);
        }
        // Returns the same list instance that came in, now carrying the updated quantities.
        return list;
    }
}
