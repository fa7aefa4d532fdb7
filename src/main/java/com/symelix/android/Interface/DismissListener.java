package com.symelix.android.Interface;

public interface DismissListener {

   /**
    * Implementers must define onDismiss; this interface declares no other dismiss method.
    */
   public void onDismiss();

}
