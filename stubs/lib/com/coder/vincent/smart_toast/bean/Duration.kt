// Stand-in for SmartToast's Duration (com.coder.vincent.smart_toast.bean): how long a toast stays.
package com.coder.vincent.smart_toast.bean

enum class Duration {
    SHORT,
    LONG
}
