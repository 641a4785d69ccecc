package com.ellazo.woman.permission;

/**
 *    desc   : 状态类
 */
enum Permissions {
    /** 已经获取 */
    GRANTED,
    /** 已经拒绝 */
    DENIED,
    /** 还没声明 */
    NOT_FOUND
}
