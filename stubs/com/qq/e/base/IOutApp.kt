// Stand-in for the GDT (Tencent ads) SDK's IOutApp marker interface (an out-of-app ad page; not on Maven Central).
package com.qq.e.base

interface IOutApp
