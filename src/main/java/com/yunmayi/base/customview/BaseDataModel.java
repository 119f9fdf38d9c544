package com.yunmayi.base.customview;

import java.io.Serializable;

/**
 * Base of every row's data; Serializable so rows can travel in intents.
 */
public class BaseDataModel implements Serializable {
}
