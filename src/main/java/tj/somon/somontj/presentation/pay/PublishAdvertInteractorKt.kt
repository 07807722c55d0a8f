package tj.somon.somontj.presentation.pay
