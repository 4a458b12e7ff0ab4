/*
 * Shows the document host layout as this fragment's view.
 */
package app.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.quaralix.seonsoft.rkeym.R;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentHostFragment extends androidx.fragment.app.Fragment {

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.fragment_document_host, container, false);
   }
}
