// Stand-in for the router library's com.xiaojinzi.component.bean.RouterDegradeBean (KComponent). The
// route tables register none, so it carries nothing.
package com.xiaojinzi.component.bean

class RouterDegradeBean
