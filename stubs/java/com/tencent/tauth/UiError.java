// Stand-in for the QQ Open SDK's UiError (com.tencent.tauth), which no registry serves: the error
// a QQ sign-in reports. The sign-in stand-in never fails, so it carries nothing.
package com.tencent.tauth;

public class UiError {
}
