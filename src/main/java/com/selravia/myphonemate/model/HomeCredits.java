/*
 * Adds nothing to OptionData; it inherits optionName, optionNo and their accessors.
 */
package com.selravia.myphonemate.model;

import java.io.Serializable;

public class HomeCredits extends OptionData implements Serializable {

}
