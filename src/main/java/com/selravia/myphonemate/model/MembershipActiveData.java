/*
 * Declares no fields, so reading JSON into it keeps nothing.
 */
package com.selravia.myphonemate.model;

import java.io.Serializable;

public class MembershipActiveData implements Serializable {

}
