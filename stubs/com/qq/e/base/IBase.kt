// Stand-in for the GDT (Tencent ads) SDK's IBase marker interface (not on Maven Central).
package com.qq.e.base

interface IBase
