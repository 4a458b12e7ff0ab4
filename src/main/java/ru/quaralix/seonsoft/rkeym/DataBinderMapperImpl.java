/*
 * Links the app's data-bound layouts to their binding classes for the data binding library. A
 * layout resource id is first turned into a local index from 1 to 13 through layoutIds.
 * getDataBinder then checks the root view's tag against the expected "layout/<name>_0" string
 * before it builds the binding. getLayoutId goes the other way, from a tag string back to the
 * resource id, through InnerLayoutIdLookup. The two tables must stay in step: a layout added to
 * only one of them can be bound but not found by its tag, or the reverse.
 */
package ru.quaralix.seonsoft.rkeym;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.DialogDocumentItemBinding;
import app.databinding.DocumentCardBinding;
import app.databinding.DocumentFormBinding;
import app.databinding.DocumentItemBinding;
import app.databinding.DocumentsFabBindingImpl;
import app.databinding.FolderItemBinding;
import databinding.FrameGoodsGroupsItemBinding;
import databinding.FrameGoodsItemBinding;
import app.databinding.PayButtonListBindingImpl;
import app.databinding.PrinterButtonsBinding;
import app.databinding.ProductsProgressBindingImpl;
import app.databinding.RecyclerListBinding;
import app.databinding.AmountFieldBinding;

/**
 * Maps the app's data-bound layouts to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id, with values 1 to 13 that pick a case in getDataBinder.
   * SparseIntArray.get returns 0 for an absent key, so 0 is never used as an index and stands for
   * a layout this mapper does not know.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(13);

  static {
    // Each index must match the case with the same number in getDataBinder; for example
    // R.layout.fragment_pay maps to 9, and case 9 expects the tag "layout/fragment_pay_0".
    layoutIds.put(R.layout.dialog_document_item, 1);
    layoutIds.put(R.layout.fragment_document, 2);
    layoutIds.put(R.layout.fragment_document_body, 3);
    layoutIds.put(R.layout.fragment_documents, 4);
    layoutIds.put(R.layout.fragment_exchange, 5);
    layoutIds.put(R.layout.fragment_fr, 6);
    layoutIds.put(R.layout.fragment_goods, 7);
    layoutIds.put(R.layout.fragment_goods_groups, 8);
    layoutIds.put(R.layout.fragment_pay, 9);
    layoutIds.put(R.layout.frame_document_item, 10);
    layoutIds.put(R.layout.frame_documents_item, 11);
    layoutIds.put(R.layout.frame_goods_groups_item, 12);
    layoutIds.put(R.layout.frame_goods_item, 13);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A one-element list holding the library's base adapters mapper, returned so that the layouts
    // it knows are resolved as well as the ones listed here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 and falls through to the null at the end, which leaves the
    // layout for another mapper to answer.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is written into the root view when the layout is processed for data binding, so a
      // view without one cannot be matched to any case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/dialog_document_item_0".equals(tag)) {
            return new DialogDocumentItemBinding(component, view);
          }
          // Reached when the tag belongs to another layout, for example a view tagged
          // "layout/fragment_goods_0" passed with R.layout.dialog_document_item.
          throw new IllegalArgumentException("The tag for dialog_document_item is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_document_0".equals(tag)) {
            return new DocumentFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_document_body_0".equals(tag)) {
            return new PayButtonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_body is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_documents_0".equals(tag)) {
            return new DocumentsFabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_documents is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_exchange_0".equals(tag)) {
            return new ProductsProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_fr_0".equals(tag)) {
            return new PrinterButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fr is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_goods_0".equals(tag)) {
            return new FolderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_goods_groups_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_groups is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_pay_0".equals(tag)) {
            return new AmountFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/frame_document_item_0".equals(tag)) {
            return new DocumentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_document_item is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/frame_documents_item_0".equals(tag)) {
            return new DocumentCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_documents_item is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/frame_goods_groups_item_0".equals(tag)) {
            return new FrameGoodsGroupsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_goods_groups_item is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/frame_goods_item_0".equals(tag)) {
            return new FrameGoodsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_goods_item is invalid. Received: " + tag);
        }
      }
    }
    // Returned only for layout ids that are absent from layoutIds.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the app has a merge root, so none is bound from several views.
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The app's bindings name their variables by number alone.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag; 0 means no matching layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The tag-to-layout map sits in its own nested class, so it is built when getLayoutId first
   * touches it and not when the mapper is loaded.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/dialog_document_item_0", R.layout.dialog_document_item);
      sKeys.put("layout/fragment_document_0", R.layout.fragment_document);
      sKeys.put("layout/fragment_document_body_0", R.layout.fragment_document_body);
      sKeys.put("layout/fragment_documents_0", R.layout.fragment_documents);
      sKeys.put("layout/fragment_exchange_0", R.layout.fragment_exchange);
      sKeys.put("layout/fragment_fr_0", R.layout.fragment_fr);
      sKeys.put("layout/fragment_goods_0", R.layout.fragment_goods);
      sKeys.put("layout/fragment_goods_groups_0", R.layout.fragment_goods_groups);
      sKeys.put("layout/fragment_pay_0", R.layout.fragment_pay);
      sKeys.put("layout/frame_document_item_0", R.layout.frame_document_item);
      sKeys.put("layout/frame_documents_item_0", R.layout.frame_documents_item);
      sKeys.put("layout/frame_goods_groups_item_0", R.layout.frame_goods_groups_item);
      sKeys.put("layout/frame_goods_item_0", R.layout.frame_goods_item);
    }
  }
}
