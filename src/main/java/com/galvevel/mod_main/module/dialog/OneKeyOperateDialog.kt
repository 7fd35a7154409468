package com.galvevel.mod_main.module.dialog

/**
 * 一键操作弹窗（一键解锁、一键还原、一键优化）
 */
class OneKeyOperateDialog : FunctionListDialog()
