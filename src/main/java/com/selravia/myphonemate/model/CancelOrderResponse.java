/*
 * Adds no fields, so only status and messages are read.
 */
package com.selravia.myphonemate.model;

import java.io.Serializable;

public class CancelOrderResponse extends BaseModel implements Serializable {

}
