// Stand-in for the collapsing toolbar library for Compose (me.onebone:toolbar-compose, not served):
// the code uses only this marker of its experimental API.
package me.onebone.toolbar

annotation class ExperimentalToolbarApi
