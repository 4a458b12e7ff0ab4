/*
 * Inflates the fragment_fr layout through data binding, gives the binding the view lifecycle and
 * this fragment, and drops the binding once the view is destroyed.
 */
package ru.quaralix.seonsoft.rkeym.printer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.PrinterBinding;

import ru.quaralix.seonsoft.rkeym.R;

public final class FRFragment extends Fragment
{
   public static final int ZERO = 0;
   public PrinterBinding binding;


   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      // Passing false keeps the root unattached; the fragment framework adds the returned view to
      // the container.
      binding = (PrinterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_fr, null, false);
      binding.setLifecycleOwner(getViewLifecycleOwner());
      binding.setFragment(this);
      View view = binding.getRoot();
      return view;
   }


   @Override
   public void onDestroyView()
   {
      super.onDestroyView();

      // Releases the destroyed view hierarchy; binding stays null until onCreateView runs again.
      binding = null;
   }
}
