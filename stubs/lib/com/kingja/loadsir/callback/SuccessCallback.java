// Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir.callback): the state in which a LoadService shows its
// own target view (the loaded content); no page is built for it.
package com.kingja.loadsir.callback;

public final class SuccessCallback extends Callback {
}
